package com.zendedex.family.model.base;

/**
 * 空对象
 */
public class NULLModel {
}
