package app.hilt;

/**
 * Extended by ActivityRetainedComponentImpl, one per ActivityRetainedCBuilder.build call.
 */
public abstract class BaseActivityRetainedComponent implements lb.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, sb.a_2 {
}
