package app.style;

import com.nordanor.smart.ai.ui.home.style.StyleFragment;

/**
 * Entry point through which HiltStyleBaseFragment asks the fragment component to inject StyleFragment.
 */
public interface StyleFragmentEntryPoint {
  void injectStyleFragment(StyleFragment fragment);
}
