/*
 * Wraps each method annotated with NeedPermisson. It requests the annotation's permissions through
 * RxPermissions and runs the method body only when all of them are granted. The call returns null
 * at once, and the body may run later, after the user answers.
 */
package com.misavio.android.library.aspect;

import android.support.v4.app.FragmentActivity;

import com.misavio.android.library.annotation.NeedPermisson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/** Desc: @NeedPermisson 的方法先申请权限, 全部允许后才执行 */
@Aspect
public class PermissionAspect {

	@Around("execution(@com.misavio.android.library.annotation.NeedPermisson * *(..)) && @annotation(need)")
	public Object check(final ProceedingJoinPoint joinPoint, NeedPermisson need) {
		// The annotated method must belong to a FragmentActivity, or this cast fails.
		new RxPermissions((FragmentActivity) joinPoint.getThis()).request(need.value()).subscribe(granted -> {
			if (granted) {
				try {
					joinPoint.proceed();
				} catch (Throwable e) {
					throw new RuntimeException(e);
				}
			}
		});
		return null;
	}
}
