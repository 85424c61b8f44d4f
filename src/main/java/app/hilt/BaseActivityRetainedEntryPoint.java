/*
 * Application component type: the App injector plus Hilt's root entry points; AppComponentImpl
 * extends it and AppComponentBuilder.build returns it.
 */
package app.hilt;

public abstract class BaseActivityRetainedEntryPoint implements AppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
