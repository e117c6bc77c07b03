package com.edu.xfx.member.eventbus;

/**
 * describe:切换学校
 */
public class ChangeSchoolEvent {
}
