/*
 * Immutable serializable request that carries an invite code, account-person info, an account, an
 * optional device name, optional device info and the invite profile. It gives value semantics over
 * all six fields. A mask-checked constructor used by the serializer enforces the required fields
 * and sets absent optional ones to null. A copy helper can replace only the account-person info
 * and the account, copying everything else.
 */
package unnamed;

@KotlinSerializable
public final class RespectRedeemInviteRequest {
   public static final RedeemInviteRequestCompanion Companion = new RedeemInviteRequestCompanion();
   /**
    * One slot per property in order; only the sixth, invite, has a serializer, produced on first
    * use through Lazies.lazy, and the other five are null.
    */
   public static final LazyValue[] childSerializers;
   public static final CalendarDate defaultDate;
   public final String code;
   public final AccountPersonInfo accountPersonInfo;
   public final Account account;
   public final String deviceName;
   public final DeviceInfo deviceInfo;
   public final ProfileInfo invite;

   static {
      LazySerializerFactory inviteSerializerFactory = new LazySerializerFactory((byte)24);
      childSerializers = new LazyValue[]{null, null, null, null, null, Lazies.lazy(LazyMode.PUBLICATION, inviteSerializerFactory)};
      defaultDate = new CalendarDate(1900, 1, 1);
   }

   public String toString() {
      return "RespectRedeemInviteRequest(code=" + this.code + ", accountPersonInfo=" + this.accountPersonInfo + ", account=" + this.account + ", deviceName=" + this.deviceName + ", deviceInfo=" + this.deviceInfo + ", invite=" + this.invite + ")";
   }

   public int hashCode() {
      // code, accountPersonInfo, account and invite are hashed directly, while the nullable
      // deviceName and deviceInfo add 0 when null.
      int result = this.code.hashCode();
      result = result * 31 + this.accountPersonInfo.hashCode();
      result = result * 31 + this.account.hashCode();
      result = result * 31 + (this.deviceName == null ? 0 : this.deviceName.hashCode());
      result = result * 31 + (this.deviceInfo == null ? 0 : this.deviceInfo.hashCode());
      return result * 31 + this.invite.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RespectRedeemInviteRequest)) {
         return false;
      } else {
         RespectRedeemInviteRequest that = (RespectRedeemInviteRequest)other;
         if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accountPersonInfo, that.accountPersonInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.account, that.account)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceName, that.deviceName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceInfo, that.deviceInfo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.invite, that.invite);
         }
      }
   }

   public RespectRedeemInviteRequest(String code, AccountPersonInfo accountPersonInfo, Account account, String deviceName, DeviceInfo deviceInfo, ProfileInfo invite) {
      this.code = code;
      this.accountPersonInfo = accountPersonInfo;
      this.account = account;
      this.deviceName = deviceName;
      this.deviceInfo = deviceInfo;
      this.invite = invite;
   }

   // Used by the serializer; the mask tells which fields were present
   public RespectRedeemInviteRequest(int mask, String code, AccountPersonInfo accountPersonInfo, Account account, String deviceName, DeviceInfo deviceInfo, ProfileInfo invite) {
      // 39 is bits 1, 2, 4 and 32, which stand for the required code, accountPersonInfo, account
      // and invite. If any of these is absent from mask, a bit stays set in 39 & ~mask. For
      // example, mask 7 leaves 32 and reports missing fields, while mask 39 passes.
      if ((39 & (mask ^ -1)) != 0) {
         SerializationUtils.throwMissingFields(mask, 39, RespectRedeemInviteRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.code = code;
         this.accountPersonInfo = accountPersonInfo;
         this.account = account;
         // Bits 8 and 16 mark the optional deviceName and deviceInfo; when a bit is clear the
         // field is null, whatever argument was passed.
         if ((mask & 8) == 0) {
            this.deviceName = null;
         } else {
            this.deviceName = deviceName;
         }

         if ((mask & 16) == 0) {
            this.deviceInfo = null;
         } else {
            this.deviceInfo = deviceInfo;
         }

         this.invite = invite;
      }
   }

   /**
    * Bits 2 and 4 of mask mean keep the original accountPersonInfo and account instead of the
    * arguments. For example, mask 6 reproduces the original's values, while mask 0 takes both
    * arguments. code, deviceName, deviceInfo and invite are always copied from original.
    */
   public static RespectRedeemInviteRequest copy$default(RespectRedeemInviteRequest original, AccountPersonInfo accountPersonInfo, Account account, int mask) {
      String code = original.code;
      if ((mask & 2) != 0) {
         accountPersonInfo = original.accountPersonInfo;
      }

      if ((mask & 4) != 0) {
         account = original.account;
      }

      String deviceName = original.deviceName;
      DeviceInfo deviceInfo = original.deviceInfo;
      ProfileInfo invite = original.invite;
      return new RespectRedeemInviteRequest(code, accountPersonInfo, account, deviceName, deviceInfo, invite);
   }
}
