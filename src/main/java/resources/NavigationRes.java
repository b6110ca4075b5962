package resources;

import com.linecorp.renvizo.R;

/** Navigation graphs, as the notification detail's push path names the shell's. */
public final class NavigationRes {
  public static int mainGraph = R.navigation.main_navigation;
}
