package app.start;

import com.nordanor.smart.ai.ui.start.StartFragment;

/**
 * Entry point through which HiltStartBaseFragment asks the fragment component to inject StartFragment.
 */
public interface StartFragmentEntryPoint {
  void injectStartFragment(StartFragment fragment);
}
