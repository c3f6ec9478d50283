package com.caldetix.jasoseol;

/**
 * Contract for injecting dependencies into an CaldetixApplication instance.
 */
public interface ApplicationInjector {
  void inject(CaldetixApplication instance);
}
