/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.qb.mango.bean;

public class CustomEvent {
}
