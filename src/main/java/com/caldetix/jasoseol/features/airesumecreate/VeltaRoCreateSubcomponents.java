/*
 * Declares one dagger-android subcomponent per creation step and a module that registers each
 * subcomponent's factory under its fragment class. When a step fragment is injected, the
 * activity's DispatchingAndroidInjector looks up the fragment's class in that map. It then uses
 * the factory found there to create a subcomponent seeded with the fragment, and fills the
 * fragment's fields from that subcomponent's modules and its parent graph. A step class with no
 * entry cannot be injected this way.
 */
package com.caldetix.jasoseol.features.airesumecreate;

import app.di.aikick.AIKickModule;
import app.veltaro.di.VeltaRoHistoryModule;
import com.caldetix.jasoseol.features.airesumecreate.aialarmsetting.AIAlarmSettingFragment;
import com.caldetix.jasoseol.features.airesumecreate.aiduty.AIDutyFragment;
import com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickFragment;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.VeltaRoHistoryFragment;
import com.caldetix.jasoseol.features.airesumecreate.jobstrength.AIDutyStrengthFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponents of the creation steps, children of VeltaRoCreateActivity's: each
 * step is injected through the activity's fragment injector.
 */
public final class VeltaRoCreateSubcomponents {
  /**
   * Only a holder for the nested types; it is never instantiated.
   */
  private VeltaRoCreateSubcomponents() {}

  @Subcomponent(modules = {AIDutyModule.class})
  public interface AIDutyFragmentSubcomponent extends AndroidInjector<AIDutyFragment> {
    // The factory receives the fragment instance and builds the subcomponent around it, through
    // the create method inherited from AndroidInjector.Factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AIDutyFragment> {}
  }

  @Subcomponent(modules = {AIDutyStrengthModule.class})
  public interface AIDutyStrengthFragmentSubcomponent extends AndroidInjector<AIDutyStrengthFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AIDutyStrengthFragment> {}
  }

  @Subcomponent(modules = {AIKickModule.class})
  public interface AIKickFragmentSubcomponent extends AndroidInjector<AIKickFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AIKickFragment> {}
  }

  @Subcomponent(modules = {VeltaRoHistoryModule.class})
  public interface VeltaRoHistoryFragmentSubcomponent extends AndroidInjector<VeltaRoHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VeltaRoHistoryFragment> {}
  }

  /**
   * Unlike the other four, this subcomponent lists no modules, so the alarm step can receive only
   * what the parent graph and the fragment itself provide.
   */
  @Subcomponent
  public interface AIAlarmSettingFragmentSubcomponent extends AndroidInjector<AIAlarmSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AIAlarmSettingFragment> {}
  }

  /** The steps' entries in the injector map of VeltaRoCreateActivity. */
  @Module(subcomponents = {
      AIDutyFragmentSubcomponent.class,
      AIDutyStrengthFragmentSubcomponent.class,
      AIKickFragmentSubcomponent.class,
      VeltaRoHistoryFragmentSubcomponent.class,
      AIAlarmSettingFragmentSubcomponent.class})
  public abstract static class Binding {
    // @Binds with @IntoMap and @ClassKey places this factory in the injector map under
    // AIDutyFragment.class. Dagger rejects two entries with the same key, so each fragment class
    // appears once.
    @Binds @IntoMap @ClassKey(AIDutyFragment.class)
    abstract AndroidInjector.Factory<?> bindAIDuty(AIDutyFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(AIDutyStrengthFragment.class)
    abstract AndroidInjector.Factory<?> bindAIDutyStrength(AIDutyStrengthFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(AIKickFragment.class)
    abstract AndroidInjector.Factory<?> bindAIKick(AIKickFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(VeltaRoHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindVeltaRoHistory(VeltaRoHistoryFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(AIAlarmSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAIAlarmSetting(AIAlarmSettingFragmentSubcomponent.Factory factory);
  }
}
