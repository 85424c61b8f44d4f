package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import h7.e_2;

import l3.g_2;

import w8.d_2;
import w8.f_2;
import w8.h_2;

/**
 * Wires the performance settings object from the providers that w8.a_2 supplies. It is built only
 * through Builder.
 */
public final class DaggerPerfComponent implements PerfComponent {
  private ub.a_2<e_2> traceConfigProvider;

  private ub.a_2<k8.b_2<c_2>> remoteConfigProvider;

  private ub.a_2<l8.e_2> eventProvider;

  private ub.a_2<k8.b_2<g_2>> networkProvider;

  private ub.a_2<RemoteConfigManager> remoteConfigManagerProvider;

  private ub.a_2<com.google.firebase.perf.config.a_2> perfConfigProvider;

  private ub.a_2<SessionManager> sessionManagerProvider;

  private ub.a_2<t8.e_2> settingsProvider;

  private DaggerPerfComponent(w8.a_2 perfModuleArg) {

    initialize(perfModuleArg);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only settingsProvider is wrapped with tb.b_2.a. The seven module providers go to t8.g_2.a
   * unwrapped, and this argument order must match that factory's parameters.
   */
  private void initialize(final w8.a_2 perfModuleArg) {
    this.traceConfigProvider = w8.c_2.a(perfModuleArg);
    this.remoteConfigProvider = w8.e_2.a(perfModuleArg);
    this.eventProvider = d_2.a(perfModuleArg);
    this.networkProvider = h_2.a(perfModuleArg);
    this.remoteConfigManagerProvider = f_2.a(perfModuleArg);
    this.perfConfigProvider = w8.b_2.a(perfModuleArg);
    this.sessionManagerProvider = w8.g_2.a(perfModuleArg);
    this.settingsProvider =
        tb.b_2.a(
            t8.g_2
                .a(
                    traceConfigProvider,
                    remoteConfigProvider,
                    eventProvider,
                    networkProvider,
                    remoteConfigManagerProvider,
                    perfConfigProvider,
                    sessionManagerProvider));
  }

  @Override
  public t8.e_2 perfConfig() {
    return settingsProvider.get();
  }

  public static final class Builder {
    private w8.a_2 perfModule;

    private Builder() {}

    /**
     * perfModule has no default here. build passes it, with its class, to tb.d_2.a before
     * constructing the component.
     */
    public PerfComponent build() {
      tb.d_2.a(perfModule, w8.a_2.class);
      return new DaggerPerfComponent(perfModule);
    }

    public Builder perfModule(w8.a_2 perfModule) {
      this.perfModule = tb.d_2.b(perfModule);
      return this;
    }
  }
}
