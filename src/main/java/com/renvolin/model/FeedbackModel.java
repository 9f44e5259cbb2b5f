/*
 * Empty Serializable type with no fields, so a serialized instance carries no data.
 */
package com.renvolin.model;

import java.io.Serializable;

public class FeedbackModel implements Serializable {
}
