package com.renvolin.model;

/**
 * A content page.
 */
public class ContentModel {
}
