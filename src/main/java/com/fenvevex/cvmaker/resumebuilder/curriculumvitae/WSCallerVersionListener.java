/*
 * Callback contract whose single method delivers one boolean, isUpdateAvailable.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

public interface WSCallerVersionListener {
	void onGetResponse(boolean isUpdateAvailable);

}
