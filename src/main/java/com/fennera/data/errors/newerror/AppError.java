package com.fennera.data.errors.newerror;

/**
 * Has no members. It is a different type from com.fennera.data.errors.AppError.
 */
public class AppError {
}
