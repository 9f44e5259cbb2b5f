package com.renvolin.model;

/**
 * Body for adding a comment.
 */
public class CommentsVideoPayloadModel {
}
