package app.settings;

import com.linecorp.renvizo.R;

/** Icons of the settings screens. */
public final class MainSettingsIcons {
  public static int languageIcon = R.drawable.settings_language_selected;
}
