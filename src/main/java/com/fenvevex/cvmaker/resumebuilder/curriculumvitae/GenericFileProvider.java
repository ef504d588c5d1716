/*
 * Reuses FileProvider unchanged, giving the app its own provider class to register.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
