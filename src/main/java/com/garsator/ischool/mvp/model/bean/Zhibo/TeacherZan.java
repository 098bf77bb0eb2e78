/*
 * An empty type: an instance of it carries no data at all.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class TeacherZan {
}
