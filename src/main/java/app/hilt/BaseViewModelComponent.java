/*
 * Fragment-level component type: it gathers twelve fragment entry-point interfaces, plus Hilt's
 * fragment component and fragment view-model factory entry points. FragmentComponentImpl extends
 * it and supplies an inject method for each of the twelve fragments, and FragmentCBuilder.build
 * returns it.
 */
package app.hilt;

import app.advance.AdvanceSettingFragmentEntryPoint;
import app.creations.CreationsFragmentEntryPoint;
import app.creations.CreationsViewFragmentEntryPoint;
import app.generate.GenerateScreenInjector;
import app.generate.nav.FinalScreenFragmentEntryPoint;
import app.generate.nav.ImagePreviewFragmentEntryPoint;
import app.home.HomeFragmentEntryPoint;
import app.keyword.KeywordFragmentEntryPoint;
import app.model.ModelFragmentEntryPoint;
import app.settings.SettingsFragmentEntryPoint;
import app.start.StartFragmentEntryPoint;
import app.style.StyleFragmentEntryPoint;

public abstract class BaseViewModelComponent implements CreationsFragmentEntryPoint, CreationsViewFragmentEntryPoint,
        GenerateScreenInjector, FinalScreenFragmentEntryPoint, ImagePreviewFragmentEntryPoint,
        HomeFragmentEntryPoint, ModelFragmentEntryPoint, AdvanceSettingFragmentEntryPoint, StyleFragmentEntryPoint,
        KeywordFragmentEntryPoint,
        SettingsFragmentEntryPoint, StartFragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
