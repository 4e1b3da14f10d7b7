/*
 * Empty class with no fields or methods; any use of it relies only on its type.
 */
package com.prinotro.oa.model.home;

public class MessageEvent {
}
