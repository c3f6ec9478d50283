/*
 * Declares no fields or methods; its only member is the implicit public no-argument constructor.
 */
package com.caldetix.jasoseol.features.splash;

public final class SplashComponentBuilder {

}
