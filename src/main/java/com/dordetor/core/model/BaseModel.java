/*
 * Empty base type with no members; AddressModel extends it.
 */
package com.dordetor.core.model;

public class BaseModel {
}
