/*
 * Reports the current target platform as the constant string "forge"; the class keeps no state, so
 * calls need no setup or order.
 */
package architectury_inject_RoughlyEnoughItems_defaultplugin_aa963d75302d411cb35e8784490a3d26_c5f5617d323bac3c3971498db0ed12f9de213a8a57cbc72cc4925d547eef3913RoughlyEnoughItems82471devjar;

public final class PlatformMethods {
    
    public static java.lang.String getCurrentTarget() {
        return "forge";
    }
}
