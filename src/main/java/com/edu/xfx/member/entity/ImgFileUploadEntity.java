/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.edu.xfx.member.entity;

public class ImgFileUploadEntity {
}
