/*
 * Interface the generated component is cast to so that it can inject a FinalScreenFragment.
 */
package app.generate.nav;

import com.nordanor.smart.ai.ui.generate.finals.FinalScreenFragment;

public interface FinalScreenFragmentEntryPoint {
  void injectFinalScreenFragment(FinalScreenFragment fragment);
}
