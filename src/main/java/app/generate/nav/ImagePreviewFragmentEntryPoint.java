/*
 * Interface the generated component is cast to so that it can inject an ImagePreviewFragment.
 */
package app.generate.nav;

import com.nordanor.smart.ai.ui.generate.finals.ImagePreviewFragment;

public interface ImagePreviewFragmentEntryPoint {
  void injectImagePreviewFragment(ImagePreviewFragment fragment);
}
