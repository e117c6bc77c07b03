package com.edu.xfx.member.entity;

/**
 * 添加、编辑菜品分类返回
 */
public class ProductTypeAddEditEntity {

}
