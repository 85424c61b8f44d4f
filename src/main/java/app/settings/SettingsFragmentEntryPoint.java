package app.settings;

import com.nordanor.smart.ai.ui.settings.SettingsFragment;

/**
 * Entry point through which HiltSettingsBaseFragment asks the fragment component to inject SettingsFragment.
 */
public interface SettingsFragmentEntryPoint {
  void injectSettingsFragment(SettingsFragment fragment);
}
