package unnamed;

/** The device an invite is redeemed on, as the school server records it; see DeviceInfoData. */
public abstract class DeviceInfo {
}
