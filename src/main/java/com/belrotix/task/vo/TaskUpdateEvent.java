/*
 * Final class with no fields. Its instances carry no data beyond their type.
 */
package com.belrotix.task.vo;

public final class TaskUpdateEvent {
}
