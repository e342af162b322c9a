/*
 * Reports the current target platform as the constant string "forge"; the class keeps no state, so
 * calls need no setup or order.
 */
package architectury_inject_RoughlyEnoughItems_api_1c1c8494b6f74aaba6ad8f9b266502b1_670c45b878e5609f0f7a61dea02fbe3050d2b85cead6773af4dfa576f492bff4RoughlyEnoughItems82471devjar;

public final class PlatformMethods {
    
    public static java.lang.String getCurrentTarget() {
        return "forge";
    }
}
