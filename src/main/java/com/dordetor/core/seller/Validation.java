package com.dordetor.core.seller;

/**
 * Input checks for the seller search forms: the same as the order search form's
 * (isEmptyString).
 */
public class Validation extends com.dordetor.core.profile.Validation {
}
