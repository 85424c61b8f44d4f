package app.advance;

import com.nordanor.smart.ai.ui.home.setting.AdvanceSettingFragment;

/**
 * Entry point through which HiltAdvanceSettingBaseFragment asks the fragment component to inject AdvanceSettingFragment.
 */
public interface AdvanceSettingFragmentEntryPoint {
  void injectAdvanceSettingFragment(AdvanceSettingFragment fragment);
}
