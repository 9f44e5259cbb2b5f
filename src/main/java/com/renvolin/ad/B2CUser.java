package com.renvolin.ad;

/**
 * A signed-in account of the settings screen.
 */
public class B2CUser {
}
