package app.hilt;

/**
 * AppComponentImpl extends this; the AppInjector part lets BaseApp inject App.
 */
public abstract class BaseActivityRetainedEntryPoint implements AppInjector, mb.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3, sb.a_2 {
}
