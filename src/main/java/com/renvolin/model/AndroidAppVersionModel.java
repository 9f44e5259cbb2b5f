package com.renvolin.model;

/**
 * Value of the app version setting.
 */
public class AndroidAppVersionModel {
}
