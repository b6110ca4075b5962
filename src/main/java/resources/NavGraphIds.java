/*
 * Holds the main navigation graph id, which NavigationRes.mainGraph also reads.
 */
package resources;

import com.linecorp.renvizo.R;

/** Navigation graph ids. */
public final class NavGraphIds {
  public static int main = R.navigation.main_navigation;
}
