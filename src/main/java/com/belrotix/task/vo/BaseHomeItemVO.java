/*
 * Empty marker interface that adds no methods or behavior to its implementers.
 */
package com.belrotix.task.vo;

public interface BaseHomeItemVO {
}
