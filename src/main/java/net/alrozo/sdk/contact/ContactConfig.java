/*
 * Holds a process-wide enabled flag, which stays false until setEnabled changes it.
 */
package net.alrozo.sdk.contact;

public class ContactConfig {

	private static boolean enabled = false;

	public static void setEnabled(boolean enabled) {
		ContactConfig.enabled = enabled;
	}

}
