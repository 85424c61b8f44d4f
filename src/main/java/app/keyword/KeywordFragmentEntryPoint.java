package app.keyword;

import com.nordanor.smart.ai.ui.home.tag.KeywordFragment;

/**
 * Entry point through which HiltKeywordBaseFragment asks the fragment component to inject KeywordFragment.
 */
public interface KeywordFragmentEntryPoint {
  void injectKeywordFragment(KeywordFragment fragment);
}
