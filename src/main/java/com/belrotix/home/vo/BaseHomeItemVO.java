/*
 * Empty marker interface: implementing types share a common type only.
 */
package com.belrotix.home.vo;

public interface BaseHomeItemVO {
}
