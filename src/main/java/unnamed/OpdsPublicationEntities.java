/*
 * Immutable value that groups one OpdsPublicationEntity with its lang map, link and subject entity
 * lists. equals compares the four fields in that order and stops at the first mismatch; hashCode
 * combines the same four, so equal objects hash alike whenever the lists' own equals and hashCode
 * agree.
 */
package unnamed;

import java.util.List;

public final class OpdsPublicationEntities {
   public final OpdsPublicationEntity opdsPublicationEntity;
   public final List langMapEntities;
   public final List linkEntities;
   public final List subjectEntities;

   public OpdsPublicationEntities(OpdsPublicationEntity opdsPublicationEntity, List langMapEntities, List linkEntities, List subjectEntities) {
      super();
      this.opdsPublicationEntity = opdsPublicationEntity;
      this.langMapEntities = langMapEntities;
      this.linkEntities = linkEntities;
      this.subjectEntities = subjectEntities;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpdsPublicationEntities)) {
         return false;
      } else {
         OpdsPublicationEntities that = (OpdsPublicationEntities)other;
         if (!EqualityUtils.areEqual(this.opdsPublicationEntity, that.opdsPublicationEntity)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.langMapEntities, that.langMapEntities)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.linkEntities, that.linkEntities)) {
            return false;
         } else {
            return EqualityUtils.areEqual(this.subjectEntities, that.subjectEntities);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The fields are folded with factor 31 in declaration order; for field hashes 1, 2, 3 and 4
      // the result is ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
      return (
              ((
                      this.opdsPublicationEntity.hashCode() * 31 + this.langMapEntities.hashCode()) * 31 + this.linkEntities.hashCode()
      ) * 31
      )
              + this.subjectEntities.hashCode();
   }

   @Override
   public final String toString() {
      return "OpdsPublicationEntities(opdsPublicationEntity=" + this.opdsPublicationEntity + ", langMapEntities=" + this.langMapEntities + ", linkEntities=" + this.linkEntities + ", subjectEntities=" + this.subjectEntities + ')';
   }
}
