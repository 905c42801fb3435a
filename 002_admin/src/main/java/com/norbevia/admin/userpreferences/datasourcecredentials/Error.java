/*
 * Holds the fixed English messages for failures in this package. Each constant keeps one text, and
 * getMsg returns it; callers such as DataSourceCredentialsComponentFactory pass that text into
 * J2HTMLException.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials;

public enum Error
{

  /**
   * Constants with the UNDEFINED_ prefix report a missing reader or writer. The others name the
   * parse, process, update, write or serialize step that failed, or input that failed validation.
   */
  UNDEFINED_DATA_SOURCE_CREDENTIALS_READER("No input for the data source credentials"),
  UNDEFINED_DATA_SOURCE_CREDENTIALS_WRITER("No output for the data source credentials"),
  UNDEFINED_NAV_REQUEST_WRITER("No output writer is defined for the nav request"),
  UNDEFINED_NAV_RESPONSE_READER("No input reader is defined for the nav response"),
  UNDEFINED_NAV_REQUEST_FLAG_WRITER("No output writer is defined for the nav request flag"),
  READING_DATA_SOURCE_CREDENTIALS("Failed to parse the data source credentials"),
  READING_NAV_RESPONSE("Failed to parse the nav response"),
  WRITING_EMPTY_CREDENTIALS("Failed to write empty data source credentials"),
  INVALID_DATA_SOURCE_CREDENTIAL("Invalid data source credential"),   
  PROCESSING_DATA_SOURCE_CREDENTIALS("Failed to process data source credential"),
  UPDATING_DATA_SOURCE_CREDENTIAL("Failed to update the data source credential with the translated name and icon"),
  WRITING_CREDENTIALS("Failed to write the data source credentials"),
  INVALID_DELETED_DATA_SOURCE_CREDENTIAL_LIST("Invalid list of deleted data source credentials"),                 
  SERIALIZING_DATA_SOURCE_CREDENTENTIAL_TO_BE_DELETED("Fail to serialize the data corresponding to the list of data source crendentials to be deleted");
  
  /**
   * Set only by the constructor and final, so each constant's message stays the same for as long
   * as the program runs.
   */
  private final String msg;



  Error(String msg)
  {
      this.msg = msg;
  }

  public String getMsg() 
  {
      return msg;
  }

}
