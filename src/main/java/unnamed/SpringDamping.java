/*
 * DECAY_FACTOR is the logarithm of 0.78 to base 0.9, about 2.358.
 */
package unnamed;

public abstract class SpringDamping {
   public static final float DECAY_FACTOR;

   static {
      float value = (float)(Math.log(0.78D) / Math.log(0.9D));
      DECAY_FACTOR = value;
   }
}
