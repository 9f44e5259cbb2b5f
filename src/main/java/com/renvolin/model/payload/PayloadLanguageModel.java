package com.renvolin.model.payload;

/**
 * Body for setting the video languages.
 */
public class PayloadLanguageModel {
}
