/*
 * The calls a home strategy answers: init, then pause and resume.
 */
package com.zalralor.app_27663.home;

interface IHomeStrategy {
	void init();

	void pause();

	void resume();
}
