package app.hilt;

/**
 * ViewModelComponentImpl extends this and returns its view model providers from a.
 */
public abstract class BaseViewModelEntryPoint implements lb.d_2, pb.d_2.b_2, sb.a_2 {
}
