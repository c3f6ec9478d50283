/*
 * Has no declared members, only the implicit public no-argument constructor that Java supplies.
 */
package com.caldetix.jasoseol.features.splash;

public final class SplashModuleHolder {

}
