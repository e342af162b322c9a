/*
 * Reports the current target platform as the constant string "forge"; the class keeps no state, so
 * calls need no setup or order.
 */
package architectury_inject_RoughlyEnoughItems_runtime_6b37418a06ec439e9cfc8e2c81691e6e_c428a605e4cb18535d9f57b29cde0a497f4c47bfd292ad6f9479476dd29c4b88RoughlyEnoughItems82471devjar;

public final class PlatformMethods {
    
    public static java.lang.String getCurrentTarget() {
        return "forge";
    }
}
