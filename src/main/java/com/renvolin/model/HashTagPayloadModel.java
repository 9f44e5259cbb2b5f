package com.renvolin.model;

/**
 * Query body for hashtag search.
 */
public class HashTagPayloadModel {
}
