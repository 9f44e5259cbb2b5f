package com.renvolin.model;

/**
 * Response of the ReportCategories content.
 */
public class VideoReportmodel {
}
